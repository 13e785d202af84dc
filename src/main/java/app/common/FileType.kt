/*
 * Lists the file categories returned by getFileType, each with an integer code from -1 up to 6.
 */
package app.common

enum class FileType(private var value: Int) {
    DEFAULT(-1),
    DOC(1),   //doc,txt
    XLS(2),
    PPT(3),
    PDF(4),
    IMAGE(5),
    AUDIO(6), //wav音乐
}
