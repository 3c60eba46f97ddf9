/*
 * Holds one menu entry as plain string fields, each with its own getter and setter and no logic of
 * its own. Nesting comes only from children, a list of further FunctionMenu objects, so a whole
 * menu tree is reached by walking down from its root nodes.
 */
package com.jalnovia.uspa.atom.pojo;

import java.util.List;

/**
 * 菜单树节点 (SEC_FUNCTION 的一行, 值为字符串); 序列化为 JSON 时键名即属性名
 */
public class FunctionMenu {

    private String funcId;

    private String funcCode;

    private String funcName;

    private String parentId;

    private String funcUrl;

    private String funcSeq;

    private String funcImg;

    /**
     * Kept as a string rather than a boolean, so any leaf check compares text and a null value
     * matches no expected flag.
     */
    private String isLeaf;

    private String state;

    private String urlType;

    /**
     * Stays null until setChildren is called, since there is no empty-list default; callers
     * walking the tree must check for null before iterating.
     */
    private List<FunctionMenu> children;

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFuncUrl() {
        return funcUrl;
    }

    public void setFuncUrl(String funcUrl) {
        this.funcUrl = funcUrl;
    }

    public String getFuncSeq() {
        return funcSeq;
    }

    public void setFuncSeq(String funcSeq) {
        this.funcSeq = funcSeq;
    }

    public String getFuncImg() {
        return funcImg;
    }

    public void setFuncImg(String funcImg) {
        this.funcImg = funcImg;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public List<FunctionMenu> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * this node.
     */
    public void setChildren(List<FunctionMenu> children) {
        this.children = children;
    }
}
