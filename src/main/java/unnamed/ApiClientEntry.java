package unnamed;

public final class ApiClientEntry {

    public final com.google.android.gms.common.api.internal.m0 holder;

    public final int clientId;

    public final com.google.android.gms.common.api.c apiClient;

    public ApiClientEntry(com.google.android.gms.common.api.internal.m0 holder, int clientId, com.google.android.gms.common.api.c apiClient) {
        this.holder = holder;
        this.clientId = clientId;
        this.apiClient = apiClient;
    }
}
