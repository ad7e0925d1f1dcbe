package unnamed;

import java.util.ArrayList;

/*
 * 按位置收集节点
 */
public class NodeCollector {

    /**
     * 位置为 "s" 时查找第一组中的 "n" 节点并加入结果列表
     * @param place 位置
     * @param prNodes 待查找的节点集合
     * @param prNodesDetail 结果列表
     */
    public static void collectPrimary(String place, ArrayList<AdItem> prNodes, ArrayList<AdItem> prNodesDetail) {
        AdItem node = null;
        if (place.equals("s")) {
            node = NodeFinder.find(AppUtils2.primary, "n", prNodes);
        }
        if (node != null) {
            prNodesDetail.add(node);
        }
    }

    /**
     * 位置为 "s" 时查找第二组中的 "n" 节点并加入结果列表
     * @param place 位置
     * @param prNodes 待查找的节点集合
     * @param prNodesDetail 结果列表
     */
    public static void collectSecondary(String place, ArrayList<AdItem> prNodes, ArrayList<AdItem> prNodesDetail) {
        AdItem node = null;
        if (place.equals("s")) {
            node = NodeFinder.find(AppUtils2.secondary, "n", prNodes);
        }
        if (node != null) {
            prNodesDetail.add(node);
        }
    }
}
