package app.stock2

/**
 * Where a stock search stands: nothing asked yet, the first page or a further page on its way, the
 * last page in, or the last call failed (StockMediaRepository's loadStateFlow).
 */
enum class LoadState {
    Unknown,
    FirstLoad,
    Loading,
    Success,
    Failure,
}
