package videostyle

/**
 * The look of a template-based AI video that the customize screen sends with its parameters (missing
 * from the tree; written from `MivoViaCustomizeViewModel`, which picks one for the AI-images and
 * stock-video types and sends its [key]).
 */
enum class AiVideoStyle(val key: String) {
    AI_IMAGES("ai_images"),
    STOCK_VIDEOS("stock_videos"),
}
