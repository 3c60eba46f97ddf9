package com.ai.aif.comframe.console.login;

import java.util.List;

/**
 * 基础数据类。<br>
 * 所有需要转化成为树结构的数据类需要实现该接口。
 */
public interface InheritedNode<T> {
	/**
	 * 判断是否是目标节点的子节点。
	 * <p>更加精确的说是：判断本节点元素是否可以支持追加子节点
	 * @param target 作为待判断的父节点
	 * @return True: 是目标的子节点;False：不是目标子节点。
	 */
	boolean isChildFrom(T target);
	
	/**
	 * 判断是否是目标节点的兄弟节点
	 * @param target 作为待判断的兄弟节点
	 * @return True: 是目标的兄弟节点;False：不是目标兄弟节点。
	 */
	boolean isBrother(T target);
	
	/**
	 * 给本节点添加子节点
	 * <p>将子节点添加到本节点的children属性中
	 * @param child 本节点的子节点
	 */
	void addChildren(T child);
	
	/**
	 * 获取本节点的子节点
	 * @return 本节点的子节点List，如果空则返回长度为0的List
	 */
	List<T> getChildren();
}
