/*
 * Seven outcomes; the last three separate a com address mismatch, an IP address mismatch, or both.
 */
package app.download

/** Outcome of DownloadConfigViewModel.executeDownload. */
enum class DownloadResult {
    DOWNLOAD_NOT_STARTED,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
    DOWNLOAD_FM_VERSION,
    DOWNLOAD_COM_ADR_MISMATCH,
    DOWNLOAD_IPADDR_MISMATCH,
    DOWNLOAD_COM_ADR_AND_IPADDR_MISMATCH
}
