package unnamed;

public class StaticInitHolder {
    public static final int STATE;

    static {
        STATE = 0;
        StringCodec.decodeString("");
    }

}
