/*
 * Stand-in for AppFrame2's UserManager (com.ai.appframe2.privilege), written from this project's callers:
 * implemented by the workflow console's DefaultUserManagerImpl; nothing calls it through this type.
 */
package com.ai.appframe2.privilege;

public interface UserManager {
}
