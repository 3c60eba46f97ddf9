/*
 * Stand-in for ComFrame's CSF relationship task (com.ai.comframe.csf.task.template), written from this project's
 * callers: only its Link is used (console TemplateSVImpl.saveProcessSrv), a <link> of a CSF task
 * (see CsfAutoTaskTemplateImpl): getLeft() the IN param path, getRight() "$" and the OUT param path it comes from.
 */
package com.ai.comframe.csf.task.template;

public class CsfRelationshipTaskTemplateImpl {

    public static class Link {
        private final String left;
        private final String right;

        public Link(String left, String right) {
            this.left = left;
            this.right = right;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }
    }
}
