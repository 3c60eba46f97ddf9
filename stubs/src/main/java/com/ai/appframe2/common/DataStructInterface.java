/*
 * Stand-in for AppFrame2's DataStructInterface (com.ai.appframe2.common), written from this project's callers:
 * the parent of every IBO*Value interface; it must be a DataContainerInterface
 * (IBO*Value arrays are assigned to DataContainerInterface[]).
 */
package com.ai.appframe2.common;

public interface DataStructInterface extends DataContainerInterface {
}
