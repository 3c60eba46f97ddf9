/*
 * Stand-in for AppFrame2's UserInfoInterface (com.ai.appframe2.privilege), written from this project's callers:
 * the user of SessionManager.getUser() (TemplateSVImpl: getCode, get("OrgCode" / "DOMAIN_CODE"), getOrgName)
 * and of the workflow console's DefaultUserManagerImpl.
 */
package com.ai.appframe2.privilege;

public interface UserInfoInterface {

    String getCode();

    Object get(String key);

    String getOrgName();
}
