/*
 * Pretty-prints a JSON string by walking it one character at a time and adding newlines and tab
 * indentation around braces, brackets and commas outside quoted values. A depth counter goes up on
 * every such opening brace or bracket and down on every closing one. A private helper turns that
 * depth into a run of tabs.
 * The text is never parsed or checked, and every other character is copied through unchanged.
 */
package com.selnotro.atwork.modules.richtext.utils

class JsonUtil {
    companion object {

        /**
         * 格式化 json，按层级换行并缩进
         */
        fun getFormatJson(json: String): String {
            // i walks the input and j is the current nesting depth, which sets how many tabs
            // follow each added newline.
            var i = 0
            var j = 0
            var c: Char
            var inString = false
            val sb = StringBuilder()
            while (i < json.length) {
                c = json[i]
                if (inString) {
                    sb.append(c)
                    if (c == '\\' && i + 1 < json.length) {
                        i++
                        sb.append(json[i])
                    } else if (c == '"') {
                        inString = false
                    }
                } else if (c == '"') {
                    inString = true
                    sb.append(c)
                } else if (c == '{') {
                    j++
                    sb.append(
                        c.toString()
                            .plus("\n")
                    )
                    sb.append(getSpaceOrTab(j))
                } else if (c == '}') {
                    j--
                    sb.append("\n")
                    sb.append(getSpaceOrTab(j))
                    sb.append(c)
                } else if (c == ',') {
                    sb.append(
                        c.toString()
                            .plus("\n")
                    )
                    sb.append(getSpaceOrTab(j))
                } else if (c == ':') {
                    sb.append(c.toString())
                } else if (c == '[') {
                    j++
                    if (json[i + 1] == ']') {
                        sb.append(c)
                    } else {
                        sb.append(
                            c.toString()
                                .plus("\n")
                        )
                        sb.append(getSpaceOrTab(j))
                    }
                } else if (c == ']') {
                    j--
                    if (json[i - 1] == '[') {
                        sb.append(c)
                    } else {
                        sb.append("\n")
                        sb.append(getSpaceOrTab(j))
                        sb.append(c)
                    }
                } else {
                    sb.append(c)
                }
                i++
            }
            return sb.toString()
        }

        private fun getSpaceOrTab(tabNum: Int): String {
            val sbTab = StringBuilder()
            for (i in 0 until tabNum) {
                sbTab.append('\t')
            }

            return sbTab.toString()
        }

    }
}
