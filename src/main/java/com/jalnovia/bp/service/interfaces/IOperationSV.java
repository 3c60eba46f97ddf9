package com.jalnovia.bp.service.interfaces;

import com.jalnovia.bp.components.operationstatistics.service.interfaces.IBPOperationStatisticsUnitQuerySV;

/**
 * 运营统计 (OperationAction 使用): 即运营统计服务 IBPOperationStatisticsUnitQuerySV
 */
public interface IOperationSV extends IBPOperationStatisticsUnitQuerySV {
}
