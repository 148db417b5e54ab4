package com.drarovik.main.chaosw.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the tree: the bean, its id and parent id, its children and whether it is expanded.
 */
public class Node {
    private final Object id;
    private final Object pId;
    private final String name;
    private final Object bean;
    private boolean isExpand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(Object id, Object pId, String name, Object bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getBean() {
        return bean;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * A node is a leaf only while it has no children, whatever its pId.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 0 for a root, one more per level down.
     */
    public int getLevel() {
        // This walks up to the root on every call, so the cost grows with depth.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * Shown when every ancestor is expanded.
     */
    public boolean isVisible() {
        // A root is always visible. A node under a collapsed ancestor is hidden even if it is
        // itself expanded.
        return parent == null || (parent.isExpand() && parent.isVisible());
    }

    /**
     * Expand/collapse arrow for a node with children; -1 (no icon) for a leaf.
     */
    public int getIcon() {
        if (isLeaf()) {
            return -1;
        }
        // The platform arrows point up when expanded and down when collapsed.
        return isExpand ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
    }
}
