package com.pelvitec.movie.commondata.redpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Red points of the app as a tree of groups. Each group has a parent (a group that is its own
 * parent is a root) and a count of its own; a group's badge counts its own items and those of all
 * groups below it, so a point set deep down also lights every group above it.
 */
public class BadgeManager {

    private final Map<Integer, Node> nodes = new HashMap<>();

    private static class Node {
        final int id;
        int parentId;
        int type;
        int count;

        Node(int id, int parentId, int type) {
            this.id = id;
            this.parentId = parentId;
            this.type = type;
        }
    }

    /** The badge of one group. */
    public static class Badge {
        private final int id;
        private final int count;

        Badge(int id, int count) {
            this.id = id;
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public int getCount() {
            return count;
        }
    }

    /** Declares group id under parentId; type is the kind of badge shown (1 a point). */
    public synchronized void addGroup(int id, int parentId, int type) {
        Node node = nodes.get(id);
        if (node == null) {
            nodes.put(id, new Node(id, parentId, type));
        } else {
            node.parentId = parentId;
            node.type = type;
        }
    }

    private Node node(int id) {
        Node node = nodes.get(id);
        if (node == null) {
            node = new Node(id, id, 1);
            nodes.put(id, node);
        }
        return node;
    }

    /** Lights the group's own point (a count of at least 1). */
    public synchronized void addCategory(int id) {
        Node node = node(id);
        node.count = Math.max(node.count, 1);
    }

    /** Sets the group's own count; 0 or less clears it. */
    public synchronized void addCategoryByCount(int id, int count) {
        node(id).count = Math.max(count, 0);
    }

    /** Clears the group's own count and those of all groups below it. */
    public synchronized void removeGroup(int id) {
        for (Node n : subtree(id)) {
            n.count = 0;
        }
    }

    /** The group's count plus those of all groups below it. */
    public synchronized Badge countByGroup(int id) {
        int sum = 0;
        for (Node n : subtree(id)) {
            sum += n.count;
        }
        return new Badge(id, sum);
    }

    private List<Node> subtree(int id) {
        List<Node> result = new ArrayList<>();
        Node root = nodes.get(id);
        if (root == null) {
            return result;
        }
        result.add(root);
        for (int i = 0; i < result.size(); i++) {
            int parent = result.get(i).id;
            for (Node n : nodes.values()) {
                if (n.parentId == parent && n.id != parent && !result.contains(n)) {
                    result.add(n);
                }
            }
        }
        return result;
    }
}
