/*
 * Re-indents source text line by line using a running brace depth, without parsing Java.
 */
package com.ai.aif.comframe.console.helper;

/**
 * 生成的 Java 代码重新缩进: 每层花括号四个空格, 去掉行首尾空白与连续空行
 */
public class JavaCodeFormattingUtil {

    public static String tryFormat(String javaCode) throws Exception {
        StringBuilder out = new StringBuilder();
        int depth = 0;
        boolean blank = false;
        for (String line : javaCode.split("\r?\n")) {
            String text = line.trim();
            if (text.isEmpty()) {
                // Blank lines before any output are dropped, and each run of blank lines becomes a
                // single empty line.
                if (!blank && out.length() > 0) {
                    out.append('\n');
                }
                blank = true;
                continue;
            }
            blank = false;
            if (text.startsWith("}")) {
                depth--;
            }
            for (int i = 0; i < depth; i++) {
                out.append("    ");
            }
            out.append(text).append('\n');
            // The +1 undoes the early decrement for a leading brace: for "} else {" at depth 2,
            // the line prints at depth 1 and depth returns to 2.
            depth += count(text, '{') - count(text, '}') + (text.startsWith("}") ? 1 : 0);
        }
        return out.toString();
    }

    private static int count(String text, char c) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                n++;
            }
        }
        return n;
    }
}
