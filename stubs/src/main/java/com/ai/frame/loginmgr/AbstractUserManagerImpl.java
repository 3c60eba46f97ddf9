/*
 * Stand-in for AppFrame2's AbstractUserManagerImpl (com.ai.frame.loginmgr), written from this project's callers:
 * the base of DefaultUserManagerImpl, which uses none of its members.
 */
package com.ai.frame.loginmgr;

public abstract class AbstractUserManagerImpl {
}
