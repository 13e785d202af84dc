/*
 * Maps file types and small numbers to drawable resource IDs from the shared resource module. Both
 * lookups are fixed tables that end in a fallback branch, so every input yields a drawable ID and
 * nothing is thrown.
 */
package app.file.util

import app.common.FileType
import com.evvomex.res.R

object IconResolver {
    /**
     * Returns the object itself, so callers can use either IconResolver.instance or IconResolver
     * directly.
     */
    val instance get() = this
    /**
     * 根据文件类型返回对应的形象
     */
    fun getFileIcon(fileType: FileType): Int {
        // Only DOC, XLS, PPT, PDF, IMAGE and AUDIO have their own icon. Every other FileType value
        // goes to the else branch.
        return when (fileType) {
            FileType.DOC -> {
                R.drawable.ic_file_word
            }

            FileType.XLS -> {
                R.drawable.ic_file_exl
            }

            FileType.PPT -> {
                R.drawable.ic_file_ppt
            }

            FileType.PDF -> {
                R.drawable.ic_file_pdf
            }

            FileType.IMAGE -> {
                R.drawable.ic_file_image
            }

            FileType.AUDIO -> {
                R.drawable.ic_file_audio
            }

            else -> {
                // Any FileType not matched above gets this default icon, so new enum values need
                // no change here to stay valid.
                R.drawable.ic_file_default
            }
        }
    }

    /**
     * Returns the numbered badge drawable for 1 through 30. Zero, negative numbers and anything
     * above 30 fall through to num_dot. For example, 7 gives num_7, while 31 or 0 gives num_dot.
     */
    fun getNumberIcon(number: Int): Int {
        return when (number) {
            1 -> {
                R.drawable.num_1
            }

            2 -> {
                R.drawable.num_2
            }

            3 -> {
                R.drawable.num_3
            }

            4 -> {
                R.drawable.num_4
            }

            5 -> {
                R.drawable.num_5
            }

            6 -> {
                R.drawable.num_6
            }

            7 -> {
                R.drawable.num_7
            }

            8 -> {
                R.drawable.num_8
            }

            9 -> {
                R.drawable.num_9
            }

            10 -> {
                R.drawable.num_10
            }

            11 -> {
                R.drawable.num_11
            }

            12 -> {
                R.drawable.num_12
            }

            13 -> {
                R.drawable.num_13
            }

            14 -> {
                R.drawable.num_14
            }

            15 -> {
                R.drawable.num_15
            }

            16 -> {
                R.drawable.num_16
            }

            17 -> {
                R.drawable.num_17
            }

            18 -> {
                R.drawable.num_18
            }

            19 -> {
                R.drawable.num_19
            }

            20 -> {
                R.drawable.num_20
            }

            21 -> {
                R.drawable.num_21
            }

            22 -> {
                R.drawable.num_22
            }

            23 -> {
                R.drawable.num_23
            }

            24 -> {
                R.drawable.num_24
            }

            25 -> {
                R.drawable.num_25
            }

            26 -> {
                R.drawable.num_26
            }

            27 -> {
                R.drawable.num_27
            }

            28 -> {
                R.drawable.num_28
            }

            29 -> {
                R.drawable.num_29
            }

            30 -> {
                R.drawable.num_30
            }

            else -> {
                // Shared fallback for every out-of-range number, so callers never get an invalid
                // ID.
                R.drawable.num_dot
            }
        }
    }
}
