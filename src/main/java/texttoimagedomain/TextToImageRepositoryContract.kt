package texttoimagedomain

/**
 * The text-to-image repository as the domain names it (missing from the tree; written from its one
 * implementation, `texttoimage.TextToImageRepository`, which names no member of it).
 */
interface TextToImageRepositoryContract
