/*
 * Exposes the operation statistics queries as IOperationSV by inheriting them and adding nothing.
 */
package com.jalnovia.bp.service.impl;

import com.jalnovia.bp.components.operationstatistics.service.impl.BPOperationStatisticsUnitQuerySVImpl;
import com.jalnovia.bp.service.interfaces.IOperationSV;

public class OperationSVImpl extends BPOperationStatisticsUnitQuerySVImpl implements IOperationSV {
}
