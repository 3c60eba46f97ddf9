/*
 * Stand-in for AppFrame2's id generator (reached only as ServiceManager.getIdGenerator()), written from this project's callers:
 * getNewId(sequenceName) -> the next value of that database sequence.
 */
package com.ai.appframe2.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class IdGenerator {

    public Long getNewId(String sequenceName) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection();
             Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT " + sequenceName + ".NEXTVAL FROM DUAL")) {
            rs.next();
            return rs.getLong(1);
        }
    }
}
