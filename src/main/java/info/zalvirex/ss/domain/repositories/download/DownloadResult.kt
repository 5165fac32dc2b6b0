package info.zalvirex.ss.domain.repositories.download

/**
 * Progress of a download in percent; the last one carries the path of the saved file.
 */
class DownloadResult(val percent: Int) {
    var localPath: String? = null
}
