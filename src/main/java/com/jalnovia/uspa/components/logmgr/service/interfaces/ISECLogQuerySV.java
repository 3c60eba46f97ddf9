/*
 * Declares a log lookup that turns a parameter map into a result map.
 */
package com.jalnovia.uspa.components.logmgr.service.interfaces;

import java.util.Map;

public interface ISECLogQuerySV {
    Map getLogs(Map param) throws Exception;
}
