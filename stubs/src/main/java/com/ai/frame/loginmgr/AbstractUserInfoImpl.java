/*
 * Stand-in for AppFrame2's AbstractUserInfoImpl (com.ai.frame.loginmgr), written from this project's callers:
 * the base of DefaultUserInfoImpl, filled by DefaultUserManagerImpl (setID, setName, setCode, setOrgId, setOrgName,
 * set(key, value)); it implements all of the privilege UserInfoInterface.
 */
package com.ai.frame.loginmgr;

import com.ai.appframe2.privilege.UserInfoInterface;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUserInfoImpl implements UserInfoInterface {
    private long id;
    private String name;
    private String code;
    private long orgId;
    private String orgName;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public void setID(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void set(String key, Object value) {
        attributes.put(key, value);
    }

    public Object get(String key) {
        return attributes.get(key);
    }
}
