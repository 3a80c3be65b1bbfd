package giphy.gifs;

public final class GifSpanSizeLookup extends ae.e_2 {
    public final GifsRecyclerView gifs;

    public GifSpanSizeLookup(GifsRecyclerView gifs) {
        super(7, false);
        this.gifs = gifs;
    }

    // Span size of the item at the given position.
    @Override
    public final int v(int i) {
        // Every adapter item must be a GifItem; any other type fails the cast.
        return ((GifItem) this.gifs.getGifsAdapter().getItem(i)).spanSize;
    }
}
