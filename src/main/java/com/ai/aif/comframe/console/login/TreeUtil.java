package com.ai.aif.comframe.console.login;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 树工具类。
 * <p>将一组线性数据转化为树结构数据。
 */
public class TreeUtil {
	/**
	 * 将所有数据转化为树结构。
	 * <p>
	 * 目前构造树结构的方式上采用了两层遍历的算法，算法复杂度O(n^2)。
	 * 树结构元素（InheritedNode）的isChildFrom和isBrother方法对于结果的准确性至关重要。
	 * 对于任意一个对象元素（假设为A），无论是否在树中，都可以找到其唯一的父元素（B）或子节点集合（C）或者无解（即不是节点）。
	 * 因此：A.isChildFrom(B) && ！A.isBrother(B) ,且对于C中任意元素（假设为C~k~）C~k~.isChildFrom(A)成立。
	 * @param root 根节点（假设）
	 * @param list 所有需要添加到树结构中的数据列表（不包含根节点）
	 * @return 树的根节点
	 */
	public static<T extends InheritedNode> T getTree(T root,LinkedList<T> list){
		//Add root to traversalList
		LinkedList<T> traversalList=new LinkedList<T>();
		traversalList.push(root);
		
		//不断遍历集合，直到将所有节点放到树中，或一轮遍历中再无节点可加入
		while(list.size()!=0){
			Iterator<T> iterAll=list.iterator();
			int sizeBefore=list.size();
			//遍历每个元素
			while(iterAll.hasNext()){
				T ndInAll=iterAll.next();
				
				Iterator<T> iterTrav=traversalList.iterator();
				int indInTrav=0;
				//mate:如果为真，表示成功找到ndInAll的父节点并添加
				boolean mate=false;
				//遍历每个元素的父元素
				while(iterTrav.hasNext()){
					T ndInTrav=iterTrav.next();
					if(!mate){
						if(ndInAll.isChildFrom(ndInTrav)){
							//find the suitable parent node
							ndInTrav.addChildren(ndInAll);
							mate=true;
						}
					}else{
						if(ndInAll.isBrother(ndInTrav)){
							//insert before the first sibling after the parent
							break;
						}
					}
					indInTrav++;					
				}
				//find the parent node and add the ndInAll to traversalList
				if(mate){					
					traversalList.add(indInTrav,ndInAll);
					//remove through the iterator to keep iterAll valid
					iterAll.remove();
				}
			}//end of while(iterAll.hasNext())
			if(list.size()==sizeBefore){
				//remaining nodes have no parent in the tree
				break;
			}
		}//end of while(list.size()!=0)
		
		T root2=traversalList.getFirst();
		return root2;
	}
	
	/**
	 * 深度遍历树结构，获取所有元素。
	 * @param root
	 * @return All nodes with deep-first-traversal order
	 */
	public static <T extends InheritedNode> List<T> createDepthFirstTraversalList(T root){
		List<T> depthFirstTraversalList=new ArrayList<T>();
		Deque<T> stack=new ArrayDeque<T>();
		stack.addFirst(root);
		
		T node=null;
		while((node=stack.pollFirst())!=null){
			List<T> sub=node.getChildren();
			if(sub!=null && !sub.isEmpty()){
				for(int i=0;i<sub.size();i++){					
					stack.addFirst(sub.get(i));
				}
			}
			depthFirstTraversalList.add(node);
		}
		
		return depthFirstTraversalList;
	}
	
	/**
	 * 广度遍历树结构，获取所有元素。
	 * @param root
	 * @return All nodes with breadth-first-traversal order
	 */
	public static <T extends InheritedNode> List<T> createBreadthFirstTraversalList(T root){
		List<T> depthFirstTraversalList=new ArrayList<T>();
		Deque<T> stack=new ArrayDeque<T>();
		stack.addLast(root);
		
		T node=null;
		while((node=stack.pollFirst())!=null){
			List<T> sub=node.getChildren();
			if(sub!=null && !sub.isEmpty()){
				for(int i=0;i<sub.size();i++){					
					stack.addLast(sub.get(i));
				}
			}
			depthFirstTraversalList.add(node);
		}
		
		return depthFirstTraversalList;
	}
}
