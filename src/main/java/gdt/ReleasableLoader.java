package gdt;

/** The loader of one express ad item. */
public class ReleasableLoader {
    public final ExpressAdItem item;

    public ReleasableLoader(ExpressAdItem item) {
        this.item = item;
    }

}
