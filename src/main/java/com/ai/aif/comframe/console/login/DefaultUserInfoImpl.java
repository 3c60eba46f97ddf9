/*
 * Concrete user-info type with no members of its own, inheriting everything from
 * AbstractUserInfoImpl.
 */
package com.ai.aif.comframe.console.login;

import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.frame.loginmgr.AbstractUserInfoImpl;

public class DefaultUserInfoImpl extends AbstractUserInfoImpl implements
		UserInfoInterface {
}
