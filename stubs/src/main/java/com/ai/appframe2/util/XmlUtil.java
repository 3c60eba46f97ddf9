/*
 * Stand-in for AppFrame2's XmlUtil (com.ai.appframe2.util), written from this project's callers:
 * parseXml(InputStream) -> the dom4j root Element (handed to WorkflowTemplateImpl, like TemplateSVImpl does).
 * External entities and DTDs are not loaded, as in TemplateSVImpl.
 */
package com.ai.appframe2.util;

import java.io.InputStream;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class XmlUtil {

    public static Element parseXml(InputStream in) throws Exception {
        SAXReader saxReader = new SAXReader();
        saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return saxReader.read(in).getRootElement();
    }
}
