/*
 * Stand-in for AppFrame2's StaticDataUtil (com.ai.common.util), written from this project's callers:
 * getStaticData(codeType) -> the rows of table BS_STATIC_DATA with that CODE_TYPE, ordered by SORT_ID;
 * never null (an empty array when there is none).
 */
package com.ai.common.util;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.common.ivalues.IBOBsStaticDataValue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticDataUtil {
    private static final String SQL = "SELECT CODE_TYPE, CODE_VALUE, CODE_NAME, CODE_DESC, CODE_TYPE_ALIAS, SORT_ID, STATE,"
            + " EXTERN_CODE_TYPE FROM BS_STATIC_DATA WHERE CODE_TYPE = :CODE_TYPE ORDER BY SORT_ID";

    public static IBOBsStaticDataValue[] getStaticData(String codeType) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CODE_TYPE", codeType);
        List<IBOBsStaticDataValue> values = new ArrayList<IBOBsStaticDataValue>();
        try (Connection conn = ServiceManager.getSession().getConnection();
             ResultSet rs = ServiceManager.getDataStore().retrieve(conn, SQL, params)) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                StaticDataValue value = new StaticDataValue();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    value.initProperty(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
                }
                value.setStsToOld();
                values.add(value);
            }
        }
        return values.toArray(new IBOBsStaticDataValue[values.size()]);
    }

    /** One row of BS_STATIC_DATA. */
    private static class StaticDataValue extends DataContainer implements IBOBsStaticDataValue {

        public String getCodeType() {
            return DataType.getAsString(get("CODE_TYPE"));
        }

        public String getCodeValue() {
            return DataType.getAsString(get("CODE_VALUE"));
        }

        public String getCodeName() {
            return DataType.getAsString(get("CODE_NAME"));
        }

        public String getCodeTypeAlias() {
            return DataType.getAsString(get("CODE_TYPE_ALIAS"));
        }

        public int getSortId() {
            return DataType.getAsInt(get("SORT_ID"));
        }

        public String getState() {
            return DataType.getAsString(get("STATE"));
        }

        public String getExternCodeType() {
            return DataType.getAsString(get("EXTERN_CODE_TYPE"));
        }
    }
}
