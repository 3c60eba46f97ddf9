/*
 * Wraps one record of nine named values in the framework's DataContainer, with typed accessors
 * over its column-keyed storage. A static block looks up the ObjectType named by m_boName once per
 * class load, and each constructor passes that shared type to the superclass. Every column has
 * five accessors. An init method writes through initProperty, and a setter and a null setter write
 * through set. A getter reads through get and an InitialValue getter reads through getOldObj, both
 * converting with DataType.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

/**
 * Implements IBOSecRoleValue by mapping each typed accessor onto the container's untyped storage.
 */
public class BOSecRoleBean extends DataContainer implements DataContainerInterface, IBOSecRoleValue
{
    /**
     * Read by the static block below; it is declared first so that Java's textual initialization
     * order assigns it before the lookup.
     */
    private static java.lang.String m_boName = "com.jalnovia.uspa.atom.bo.BOSecRole";

    /**
     * Column keys for callers; the accessors use matching string literals, so a key rename must
     * update both.
     */
    public static final java.lang.String S_RoleId = "ROLE_ID";
    public static final java.lang.String S_RoleCode = "ROLE_CODE";
    public static final java.lang.String S_RoleName = "ROLE_NAME";
    public static final java.lang.String S_RoleType = "ROLE_TYPE";
    public static final java.lang.String S_State = "STATE";
    public static final java.lang.String S_CreateUser = "CREATE_USER";
    public static final java.lang.String S_CreateTime = "CREATE_TIME";
    public static final java.lang.String S_UpdateUser = "UPDATE_USER";
    public static final java.lang.String S_UpdateTime = "UPDATE_TIME";

    /**
     * A single value shared by all instances, set once by the static block and null only if that
     * block fails.
     */
    public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Runs at first class initialization, before any constructor or static method of this
            // class.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // Checked exceptions cannot escape a static initializer, so the failure is wrapped and
            // Java surfaces it as ExceptionInInitializerError.
            throw new RuntimeException(e);
        }
    }

    public BOSecRoleBean() throws AIException
    {
        // Relies on S_TYPE already being set, which class initialization guarantees before any
        // constructor runs.
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException
    {
        // Returns the shared type with no instance needed; the declared AIException is never
        // thrown by this body.
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type fixed at construction cannot be swapped through this method.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * 业务描述 角色ID
     */
    public void initRoleId(long value)
    {
        // Boxes the primitive into a Long for the object-valued container; init goes through
        // initProperty, the setter below through set.
        this.initProperty("ROLE_ID", new Long(value));
    }

    public void setRoleId(long value)
    {
        this.set("ROLE_ID", new Long(value));
    }

    public void setRoleIdNull()
    {
        // The only route to a null ROLE_ID, since the long setter cannot take null.
        this.set("ROLE_ID", null);
    }

    public long getRoleId(  )
    {
        // Turns the stored object into a primitive long with getAsLong; handling of a stored null
        // is left to DataType.
        return DataType.getAsLong(this.get("ROLE_ID"));
    }

    public long getRoleIdInitialValue(  )
    {
        // Same key and conversion as getRoleId, but read through getOldObj.
        return DataType.getAsLong(this.getOldObj("ROLE_ID"));
    }

    /**
     * 业务描述 角色代码
     */
    public void initRoleCode(java.lang.String value)
    {
        // String columns take the argument as given, so null can be stored directly as well as
        // through the null setter.
        this.initProperty("ROLE_CODE", value);
    }

    public void setRoleCode(java.lang.String value)
    {
        this.set("ROLE_CODE", value);
    }

    public void setRoleCodeNull()
    {
        this.set("ROLE_CODE", null);
    }

    public java.lang.String getRoleCode(  )
    {
        return DataType.getAsString(this.get("ROLE_CODE"));
    }

    public java.lang.String getRoleCodeInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("ROLE_CODE"));
    }

    /**
     * 业务描述 角色名称
     */
    public void initRoleName(java.lang.String value)
    {
        this.initProperty("ROLE_NAME", value);
    }

    public void setRoleName(java.lang.String value)
    {
        this.set("ROLE_NAME", value);
    }

    public void setRoleNameNull()
    {
        this.set("ROLE_NAME", null);
    }

    public java.lang.String getRoleName(  )
    {
        return DataType.getAsString(this.get("ROLE_NAME"));
    }

    public java.lang.String getRoleNameInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("ROLE_NAME"));
    }

    /**
     * 业务描述 角色类型
     */
    public void initRoleType(java.lang.String value)
    {
        this.initProperty("ROLE_TYPE", value);
    }

    public void setRoleType(java.lang.String value)
    {
        // ROLE_TYPE is a free String; nothing here limits it to a fixed set of values.
        this.set("ROLE_TYPE", value);
    }

    public void setRoleTypeNull()
    {
        this.set("ROLE_TYPE", null);
    }

    public java.lang.String getRoleType(  )
    {
        return DataType.getAsString(this.get("ROLE_TYPE"));
    }

    public java.lang.String getRoleTypeInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("ROLE_TYPE"));
    }

    /**
     * 业务描述 数据有效标志
     */
    public void initState(java.lang.String value)
    {
        this.initProperty("STATE", value);
    }

    public void setState(java.lang.String value)
    {
        // STATE is a String column, and its value is stored without any check.
        this.set("STATE", value);
    }

    public void setStateNull()
    {
        this.set("STATE", null);
    }

    public java.lang.String getState(  )
    {
        return DataType.getAsString(this.get("STATE"));
    }

    public java.lang.String getStateInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("STATE"));
    }

    /**
     * 业务描述 创建人
     */
    public void initCreateUser(long value)
    {
        // Creator and updater ids are longs, boxed as Long like ROLE_ID, and cleared only through
        // their null setters.
        this.initProperty("CREATE_USER", new Long(value));
    }

    public void setCreateUser(long value)
    {
        this.set("CREATE_USER", new Long(value));
    }

    public void setCreateUserNull()
    {
        this.set("CREATE_USER", null);
    }

    public long getCreateUser(  )
    {
        return DataType.getAsLong(this.get("CREATE_USER"));
    }

    public long getCreateUserInitialValue(  )
    {
        return DataType.getAsLong(this.getOldObj("CREATE_USER"));
    }

    /**
     * 业务描述 创建时间
     */
    public void initCreateTime(java.sql.Timestamp value)
    {
        // The Timestamp object is stored without conversion.
        this.initProperty("CREATE_TIME", value);
    }

    public void setCreateTime(java.sql.Timestamp value)
    {
        this.set("CREATE_TIME", value);
    }

    public void setCreateTimeNull()
    {
        this.set("CREATE_TIME", null);
    }

    public java.sql.Timestamp getCreateTime(  )
    {
        // getAsDateTime yields java.sql.Timestamp for both the current and the initial
        // CREATE_TIME.
        return DataType.getAsDateTime(this.get("CREATE_TIME"));
    }

    public java.sql.Timestamp getCreateTimeInitialValue(  )
    {
        return DataType.getAsDateTime(this.getOldObj("CREATE_TIME"));
    }

    /**
     * 业务描述 更新人
     */
    public void initUpdateUser(long value)
    {
        this.initProperty("UPDATE_USER", new Long(value));
    }

    public void setUpdateUser(long value)
    {
        this.set("UPDATE_USER", new Long(value));
    }

    public void setUpdateUserNull()
    {
        this.set("UPDATE_USER", null);
    }

    public long getUpdateUser(  )
    {
        return DataType.getAsLong(this.get("UPDATE_USER"));
    }

    public long getUpdateUserInitialValue(  )
    {
        return DataType.getAsLong(this.getOldObj("UPDATE_USER"));
    }

    /**
     * 业务描述 更新时间
     */
    public void initUpdateTime(java.sql.Timestamp value)
    {
        // Same Timestamp handling as CREATE_TIME, with initProperty for init and set for updates.
        this.initProperty("UPDATE_TIME", value);
    }

    public void setUpdateTime(java.sql.Timestamp value)
    {
        this.set("UPDATE_TIME", value);
    }

    public void setUpdateTimeNull()
    {
        this.set("UPDATE_TIME", null);
    }

    public java.sql.Timestamp getUpdateTime(  )
    {
        return DataType.getAsDateTime(this.get("UPDATE_TIME"));
    }

    public java.sql.Timestamp getUpdateTimeInitialValue(  )
    {
        // Reads the UPDATE_TIME key through getOldObj, converted with getAsDateTime.
        return DataType.getAsDateTime(this.getOldObj("UPDATE_TIME"));
    }


}
