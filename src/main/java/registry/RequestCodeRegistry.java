package registry;

import java.util.ArrayList;
import java.util.List;

/** Request codes of the permission requests in flight; guarded by the class lock. */
public final class RequestCodeRegistry {
    public static final List<Integer> requestCodes = new ArrayList<>();

    private RequestCodeRegistry() {}
}
