/*
 * Holds two strings that are read back with getFirst and getSecond. The empty defaults are always
 * overwritten by the constructor, so null arguments are stored as null.
 */
package unnamed;

public class Pair2 {
    private String first = "";
    private String second = "";

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        String second = this.second;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return second;
    }

    public String getFirst() {
        String first = this.first;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return first;
    }
}
