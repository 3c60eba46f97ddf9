/*
 * Wraps one record of eight named values in the framework's DataContainer, keyed by column
 * strings. The ObjectType named by m_boName is resolved once in a static block and handed to every
 * instance's superclass constructor. Each column gets init, set, null-set, current and
 * initial-value accessors. Init writes through initProperty, the setters through set, and the two
 * getters read through get and getOldObj, converting with DataType.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;

public class BOSecLogBean extends DataContainer implements DataContainerInterface, IBOSecLogValue {
    /**
     * Must be assigned before the static block that reads it, which the textual order of static
     * initializers ensures.
     */
    private static java.lang.String m_boName = "com.jalnovia.uspa.atom.bo.BOSecLog";

    /**
     * Keys offered to callers; the accessors repeat them as literals, so a rename has to touch
     * both places.
     */
    public static final java.lang.String S_LogId = "LOG_ID";
    public static final java.lang.String S_Content = "CONTENT";
    public static final java.lang.String S_OptType = "OPT_TYPE";
    public static final java.lang.String S_OptObject = "OPT_OBJECT";
    public static final java.lang.String S_OptKey = "OPT_KEY";
    public static final java.lang.String S_OptUser = "OPT_USER";
    public static final java.lang.String S_OptTime = "OPT_TIME";
    public static final java.lang.String S_Source = "SOURCE";

    /**
     * Shared by all instances and set only by the static block; if that block fails, the class
     * cannot be initialized.
     */
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            // Wrapping is required because a static block cannot throw checked exceptions; Java
            // reports the failure as ExceptionInInitializerError.
            throw new RuntimeException(e);
        }
    }

    public BOSecLogBean() throws AIException {
        // Every instance is built on the one type resolved at class load.
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException {
        // Always throws, so an instance keeps the type it was constructed with.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * 业务描述 日志ID
     */
    public void initLogId(long value) {
        // The primitive is boxed into a Long for the object-valued container; initProperty is used
        // here, set in the setter.
        this.initProperty("LOG_ID", new Long(value));
    }

    public void setLogId(long value) {
        this.set("LOG_ID", new Long(value));
    }

    public void setLogIdNull() {
        // Clears LOG_ID; a long parameter cannot carry null, so this is the only way to store it.
        this.set("LOG_ID", null);
    }

    public long getLogId() {
        // Converts the stored object with getAsLong; the result for a missing value comes from
        // DataType.
        return DataType.getAsLong(this.get("LOG_ID"));
    }

    public long getLogIdInitialValue() {
        // Same key and conversion as getLogId, but read through getOldObj.
        return DataType.getAsLong(this.getOldObj("LOG_ID"));
    }

    /**
     * 业务描述 日志内容
     */
    public void initContent(java.lang.String value) {
        // String columns are stored as given, so null may be passed directly as well as through
        // setContentNull.
        this.initProperty("CONTENT", value);
    }

    public void setContent(java.lang.String value) {
        this.set("CONTENT", value);
    }

    public void setContentNull() {
        this.set("CONTENT", null);
    }

    public java.lang.String getContent() {
        return DataType.getAsString(this.get("CONTENT"));
    }

    public java.lang.String getContentInitialValue() {
        return DataType.getAsString(this.getOldObj("CONTENT"));
    }

    /**
     * 业务描述 操作类型
     */
    public void initOptType(java.lang.String value) {
        this.initProperty("OPT_TYPE", value);
    }

    public void setOptType(java.lang.String value) {
        this.set("OPT_TYPE", value);
    }

    public void setOptTypeNull() {
        this.set("OPT_TYPE", null);
    }

    public java.lang.String getOptType() {
        return DataType.getAsString(this.get("OPT_TYPE"));
    }

    public java.lang.String getOptTypeInitialValue() {
        return DataType.getAsString(this.getOldObj("OPT_TYPE"));
    }

    /**
     * 业务描述 操作对象
     */
    public void initOptObject(java.lang.String value) {
        this.initProperty("OPT_OBJECT", value);
    }

    public void setOptObject(java.lang.String value) {
        this.set("OPT_OBJECT", value);
    }

    public void setOptObjectNull() {
        this.set("OPT_OBJECT", null);
    }

    public java.lang.String getOptObject() {
        return DataType.getAsString(this.get("OPT_OBJECT"));
    }

    public java.lang.String getOptObjectInitialValue() {
        return DataType.getAsString(this.getOldObj("OPT_OBJECT"));
    }

    /**
     * 业务描述 操作关键码
     */
    public void initOptKey(long value) {
        // OPT_KEY is a long column, unlike the String columns OPT_TYPE and OPT_OBJECT, so it is
        // boxed and read back through getAsLong.
        this.initProperty("OPT_KEY", new Long(value));
    }

    public void setOptKey(long value) {
        this.set("OPT_KEY", new Long(value));
    }

    public void setOptKeyNull() {
        this.set("OPT_KEY", null);
    }

    public long getOptKey() {
        return DataType.getAsLong(this.get("OPT_KEY"));
    }

    public long getOptKeyInitialValue() {
        return DataType.getAsLong(this.getOldObj("OPT_KEY"));
    }

    /**
     * 业务描述 操作人
     */
    public void initOptUser(long value) {
        // OPT_USER follows the same Long boxing as LOG_ID and OPT_KEY.
        this.initProperty("OPT_USER", new Long(value));
    }

    public void setOptUser(long value) {
        this.set("OPT_USER", new Long(value));
    }

    public void setOptUserNull() {
        this.set("OPT_USER", null);
    }

    public long getOptUser() {
        return DataType.getAsLong(this.get("OPT_USER"));
    }

    public long getOptUserInitialValue() {
        return DataType.getAsLong(this.getOldObj("OPT_USER"));
    }

    /**
     * 业务描述 操作时间
     */
    public void initOptTime(java.sql.Timestamp value) {
        // The Timestamp argument is stored unconverted.
        this.initProperty("OPT_TIME", value);
    }

    public void setOptTime(java.sql.Timestamp value) {
        this.set("OPT_TIME", value);
    }

    public void setOptTimeNull() {
        this.set("OPT_TIME", null);
    }

    public java.sql.Timestamp getOptTime() {
        // getAsDateTime returns java.sql.Timestamp for both the current and the initial value of
        // OPT_TIME.
        return DataType.getAsDateTime(this.get("OPT_TIME"));
    }

    public java.sql.Timestamp getOptTimeInitialValue() {
        return DataType.getAsDateTime(this.getOldObj("OPT_TIME"));
    }

    /**
     * 业务描述 渠道
     */
    public void initSource(java.lang.String value) {
        // Nothing checks the SOURCE string; any value, including null, is stored as passed.
        this.initProperty("SOURCE", value);
    }

    public void setSource(java.lang.String value) {
        this.set("SOURCE", value);
    }

    public void setSourceNull() {
        this.set("SOURCE", null);
    }

    public java.lang.String getSource() {
        return DataType.getAsString(this.get("SOURCE"));
    }

    public java.lang.String getSourceInitialValue() {
        // Reads the SOURCE key through getOldObj, converted with getAsString.
        return DataType.getAsString(this.getOldObj("SOURCE"));
    }


}
