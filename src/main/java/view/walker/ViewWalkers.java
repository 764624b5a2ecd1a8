package view.walker;

public class ViewWalkers {
    private final TreeViewWalker treeWalker = new TreeViewWalker();
    private final RootViewWalker rootWalker = new RootViewWalker(treeWalker);
    
    /**
     * Return a fully initialized root walker.
     * The walker visits the root views of the registered ad sessions' views.
     *
     * @return a fully initialized root walker
     */
    public ViewWalker getRootWalker() {
        return rootWalker;
    }
    
    /**
     * Return a fully initialized tree walker.
     * The walker visits the children of a view group.
     *
     * @return a fully initialized tree walker
     */
    public ViewWalker getTreeWalker() {
        return treeWalker;
    }
}
