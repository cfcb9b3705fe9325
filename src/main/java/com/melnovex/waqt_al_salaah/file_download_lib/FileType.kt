package com.melnovex.waqt_al_salaah.file_download_lib

/**
 * Enum representing different types of files that can be downloaded.
 *
 * @property TEXT Represents a text file.
 * @property IMAGE Represents an image file.
 * @property AUDIO Represents an audio file.
 */
enum class FileType {
    // text files
    TEXT,

    // image files
    IMAGE,

    // audio files
    AUDIO
}
