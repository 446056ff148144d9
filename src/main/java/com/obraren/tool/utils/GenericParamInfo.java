/*
 * Pairs a list position with the index of the type argument that SystemUtils.resolveTypeClass
 * follows at that nesting depth.
 */
package com.obraren.tool.utils;

public class GenericParamInfo {
    /**
     * 在列表中的序号，须与其下标一致
     */
    public int position;
    /**
     * 泛型参数在所在泛型接口的参数位置
     */
    public int typeArgIndex;

    public GenericParamInfo() {
    }

    public GenericParamInfo(int position, int typeArgIndex) {
        this.position = position;
        this.typeArgIndex = typeArgIndex;
    }
}
