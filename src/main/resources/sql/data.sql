-- What a new install needs: the administrator (user admin, password Admin@123, hashed as uspa.properties says)
-- and the static data that names it.
INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE, CREATE_TIME) VALUES (1, 'admin', 'admin', '管理员', 'e86f78a8a3caf0b60d8e74e5942aa6d86dc150cd3c03338aef25b7d2d7e3acc7', 'Y', 'N', 0, 'U', SYSDATE);
INSERT INTO BS_STATIC_DATA (CODE_TYPE, CODE_VALUE, CODE_NAME, CODE_DESC, SORT_ID, STATE) VALUES ('AUTH_ADMINISTOR', '1', 'admin', '系统管理员', 1, 'U');
