/*
 * Builds SOAP 1.2 request bodies and extracts the payload from SOAP responses. getRequestBodyFor12
 * wraps each map entry as a child element of an element named after the method. That method
 * element sits in the tempuri.org namespace inside a soap12 Envelope and Body. removeHeader takes
 * the same method name and returns the text between <methodResult> and </methodResult> in the
 * response.
 */
package com.drarenex.mt_home.utils

class RequestUtil {


    private fun toStart(str: String): String {
        return "<$str>"
    }

    private fun toEnd(str: String): String {
        return "</$str>"
    }

    /**
     * Ampersand is replaced first, so the "&" in entities added by the later replacements is not
     * escaped a second time.
     */
    private fun escapeXml(str: String): String {
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;")
    }

    /**
     * 获取请求data
     */
    fun getRequestBodyFor12(method: String, map: Map<String, String>?): String {
        val buffer = StringBuffer()
        if (map != null) {
            for ((k, v) in map.entries) {
                // Keys are appended as element names; values are XML-escaped, so a value
                // containing "<" or "&" stays text.
                buffer.append(toStart(k)).append(escapeXml(v)).append(toEnd(k))
            }
        }
        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
            .append("<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">")
            .append("<soap12:Body>")
            .append("<$method xmlns=\"http://tempuri.org/\">")
            .append(buffer)
            .append("</$method>")
            .append("</soap12:Body>")
            .append("</soap12:Envelope>")

        return sb.toString()
    }

    /**
     * 去除返回结果中的头尾
     */
    fun removeHeader(method: String, result: String?): String {
        if (result.isNullOrEmpty()) {
            return ""
        }

        val startStr: String = "<" + method + "Result>"
        val endStr: String = "</" + method + "Result>"

        val startIndex: Int = result.indexOf(startStr)
        val endIndex: Int = result.indexOf(endStr)

        if (startIndex < 0 || endIndex < 0) {
            return ""
        }
        // Example: method "x" and response "...<xResult>abc</xResult>..." give the substring
        // "<xResult>abc", and removing the start tag leaves "abc". Escaped content is returned
        // still escaped.
        return result.substring(startIndex, endIndex).replace(startStr, "")
    }
}
