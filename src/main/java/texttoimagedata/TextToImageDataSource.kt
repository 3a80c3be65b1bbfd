package texttoimagedata

/**
 * The AI image service as the text-to-image repository is given it (missing from the tree; written from
 * the repository, which reaches the calls and the socket through its implementation).
 */
interface TextToImageDataSource
