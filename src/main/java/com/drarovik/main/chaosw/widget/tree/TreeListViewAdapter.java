/*
 * Turns the beans into Node objects by reflection, links them into a tree and flattens it depth
 * first into mAllNodes. mNodes keeps only the nodes whose ancestors are all expanded, and that
 * list is what the ListView shows. A row click flips the node's expand flag and recomputes mNodes;
 * contrastDiff rebuilds both lists from new data, carrying expand flags over by id, and subclasses
 * supply row views through getConvertView.
 */
package com.drarovik.main.chaosw.widget.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter for a tree of beans. Each bean marks its id, parent id, label and child list
 * with the TreeNode* annotations; children come from that list or, in a flat list, by parent id.
 * A row click expands or collapses the node; rows are indented by level.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    private final int defaultExpandLevel;
    /**
     * Every node in display order; mNodes is only ever assigned from visibleNodes over this list.
     */
    private List<Node> mAllNodes;
    private List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * Nodes above defaultExpandLevel start expanded (0: all collapsed, 1: roots open).
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        mAllNodes = toNodes(datas, new HashMap<>());
        mNodes = visibleNodes();
        // The adapter sets the list's item click listener itself, so setting another one on mTree
        // later replaces the expand handling.
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            Node node = mNodes.get(position);
            // Leaves only notify the click listener, since they have no expand state to flip.
            if (!node.isLeaf()) {
                node.setExpand(!node.isExpand());
                mNodes = visibleNodes();
                notifyDataSetChanged();
            }
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        onTreeNodeClickListener = listener;
    }

    /**
     * Shows new data; nodes with an id already shown keep their expanded state.
     */
    public void contrastDiff(List<T> datas) throws IllegalAccessException {
        Map<Object, Boolean> expanded = new HashMap<>();
        for (Node node : mAllNodes) {
            // Keyed by id, so all nodes with equal ids, or with null ids, share one entry.
            expanded.put(node.getId(), node.isExpand());
        }
        mAllNodes = toNodes(datas, expanded);
        mNodes = visibleNodes();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Example: a level-2 node on a density-2 screen gets 2*20*2 = 80px of left padding.
        int indent = (int) (node.getLevel() * 20 * mContext.getResources().getDisplayMetrics().density);
        // Left padding is set on every bind, so a recycled row does not keep the indent of its
        // previous node.
        convertView.setPadding(indent, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private List<Node> visibleNodes() {
        List<Node> result = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isVisible()) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * All nodes in display order: each root, then its subtree depth first.
     */
    private List<Node> toNodes(List<T> datas, Map<Object, Boolean> expanded) throws IllegalAccessException {
        // Filled with each input bean followed by the beans of its children list, recursively.
        List<Node> nodes = new ArrayList<>();
        for (T bean : datas) {
            addNode(bean, null, nodes);
        }
        for (Node node : nodes) {
            // Nodes already linked through a children list, and nodes without a parent id, are
            // skipped. Each remaining node is attached to the first other node whose id equals its
            // pId.
            if (node.getParent() != null || node.getpId() == null) {
                continue;
            }
            // With no match the node stays a root; every node is compared with all others, so this
            // step grows quadratically.
            for (Node p : nodes) {
                if (p != node && node.getpId().equals(p.getId())) {
                    node.setParent(p);
                    p.getChildren().add(node);
                    break;
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node node : nodes) {
            // Only roots start a walk; addSubtree reaches every other node through the children
            // lists.
            if (node.getParent() == null) {
                addSubtree(node, sorted);
            }
        }
        for (Node node : sorted) {
            Boolean was = expanded.get(node.getId());
            // Example: with defaultExpandLevel 1, a new root (level 0) opens and its children
            // (level 1) stay closed; a node whose id was seen before keeps its old flag.
            node.setExpand(was != null ? was : node.getLevel() < defaultExpandLevel);
        }
        return sorted;
    }

    /**
     * Pre-order walk: the node first, then each child's whole subtree, which gives rows in tree
     * order.
     */
    private void addSubtree(Node node, List<Node> sorted) {
        sorted.add(node);
        for (Node child : node.getChildren()) {
            addSubtree(child, sorted);
        }
    }

    private void addNode(Object bean, Node parent, List<Node> nodes) throws IllegalAccessException {
        Object id = null;
        Object pId = null;
        String label = null;
        List<?> children = null;
        // Only fields declared on the bean's own class are read, not inherited ones; if two fields
        // carry the same annotation, the one read last wins.
        for (Field field : bean.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (field.isAnnotationPresent(TreeNodeId.class)) {
                id = field.get(bean);
            } else if (field.isAnnotationPresent(TreeNodePid.class)) {
                pId = field.get(bean);
            } else if (field.isAnnotationPresent(TreeNodeLabel.class)) {
                label = (String) field.get(bean);
            } else if (field.isAnnotationPresent(TreeNodeChildren.class)) {
                children = (List<?>) field.get(bean);
            }
        }
        // A missing annotation leaves that value null; for example, no TreeNodeId field gives a
        // null id.
        Node node = new Node(id, pId, label, bean);
        if (parent != null) {
            node.setParent(parent);
            parent.getChildren().add(node);
        }
        nodes.add(node);
        // Child beans are read with the same annotations and linked here, so they need no pId of
        // their own.
        if (children != null) {
            for (Object child : children) {
                addNode(child, node, nodes);
            }
        }
    }
}
