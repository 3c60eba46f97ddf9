/*
 * Stand-in for CSF's IBOCsfSrvServiceParamXmlValue (com.ai.aif.csf.management.ivalues), written from this project's
 * callers: only the element type of ICsfSrvWfSV.getAllServiceParamsXml(), which nothing calls; no member is used.
 */
package com.ai.aif.csf.management.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOCsfSrvServiceParamXmlValue extends DataStructInterface {
}
