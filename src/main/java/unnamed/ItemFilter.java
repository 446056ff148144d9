package unnamed;

/**
 * 过滤器
 *
 */
public interface ItemFilter<T> {

    /**
     * 实现过滤条件
     *
     * @param item 待检查的元素
     * @return 是否匹配
     */
    boolean matches(T item);
}
