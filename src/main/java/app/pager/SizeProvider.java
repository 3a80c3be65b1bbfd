/*
 * Returns the held list's size, boxed as an Integer, on each call; both mode branches are
 * identical and cast the list to mh0.a_2, so a list of another type throws ClassCastException.
 */
package app.pager;

public final class SizeProvider implements ai0.a_2 {
    public final int mode;
    public final sh0.a_2 list;

    public SizeProvider(sh0.a_2 list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (this.mode) {
            case 0:
                size = ((mh0.a_2) this.list).size();
                break;
            default:
                size = ((mh0.a_2) this.list).size();
                break;
        }
        return Integer.valueOf(size);
    }
}
