/*
 * Stand-in for AppFrame2's IBOBsStaticDataValue (com.ai.common.ivalues), written from this project's callers:
 * one row of static data (commonAction.getStaticData, BPSecUserQuerySVImpl.userLogin).
 */
package com.ai.common.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOBsStaticDataValue extends DataStructInterface {

    String getCodeType();

    String getCodeValue();

    String getCodeName();

    String getCodeTypeAlias();

    int getSortId();

    String getState();

    String getExternCodeType();
}
