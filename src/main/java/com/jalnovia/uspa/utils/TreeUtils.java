/*
 * Turns flat lists into nested trees by placing each node under the node whose id equals its
 * parent id. There are three variants: FunctionMenu objects, maps with fixed ID and parentID keys,
 * and maps with caller-named keys. Each public method picks roots by a parent value, and a private
 * helper rescans the whole list recursively, mutating nodes in place.
 */
package com.jalnovia.uspa.utils;

import com.jalnovia.uspa.atom.pojo.FunctionMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//树形结构
public class TreeUtils {

    /**
     * List列表 转换为树形结构
     * @param list 传入的list
     * @param parent 最顶层元素parentID
     */
    public static List<FunctionMenu> listToTree(List<FunctionMenu> list,String parent){
        List<FunctionMenu> treeList=new ArrayList<>();
        for(FunctionMenu tree:list){
            // Every entry needs a non-null parent id, since equals is called on it.
            if(tree.getParentId().equals(parent)){
                treeList.add(findChildren(tree,list));
            }
        }
        return treeList;
    }

    /**
     * Recurses before adding, so each child arrives with its own subtree; a children list is
     * created only when a child exists, so leaves keep null.
     */
    private static FunctionMenu findChildren(FunctionMenu tree,List<FunctionMenu> list){
        for(FunctionMenu node:list){
            if(node.getParentId().equals(tree.getFuncId())){
                if(tree.getChildren()==null){
                    tree.setChildren(new ArrayList<>());
                }
                tree.getChildren().add(findChildren(node,list));
            }
        }
        return tree;
    }


    public static List<Map> toTree(List<Map> list){
        List<Map> treeList=new ArrayList<>();
        for(Map map:list){
            // Roots are maps whose parentID reads 0 as a string; every map needs non-null parentID
            // and ID values.
            if(map.get("parentID").toString().equals("0")){
                treeList.add(findChild(map,list));
            }
        }
        return treeList;
    }

    private static Map<String, Object> findChild(Map<String, Object> map,List<Map> list){
        for(Map node:list){
            // Comparing by toString lets an Integer 5 match a String 5.
            if(node.get("parentID").toString().equals(map.get("ID").toString())){
                if(map.get("children") == null){
                    map.put("children",new ArrayList<>());
                }
                ((List)map.get("children")).add(findChild(node,list));
            }
        }
        return map;
    }


    /**
     * 通用list转树
     * @param list 传入数据
     * @param id  id字段名称
     * @param parentId  parentID字段名称
     * @param parent  最顶层parentID
     */
    public static List<Map> convertTree(List<Map> list,String id,String parentId,String  parent){
        List<Map> treeList=new ArrayList<>();
        for(Map tree:list){
            // Here values are compared with equals, so they must share a type with parent; for
            // example, an Integer 0 does not match the string 0.
            if(tree.get(parentId).equals(parent)){
                treeList.add(children(tree,list,id,parentId));
            }
        }
        return treeList;
    }

    private static Map children(Map tree,List<Map> list, String id, String parentId){
        for(Map node:list){
            if(node.get(parentId).equals(tree.get(id))){
                if(tree.get("children") == null){
                    tree.put("children",new ArrayList<>());
                }
                ((List)tree.get("children")).add(children(node,list,id,parentId));
            }
        }
        return tree;
    }

}
