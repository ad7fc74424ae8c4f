// Stand-in for the rules runtime: the services of a definition or an engine.
package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.EngineServices;

public class EngineServicesImpl implements EngineServices {

    private final EngineService[] services;

    public EngineServicesImpl(EngineService[] services) {
        this.services = services.clone();
    }

    public EngineService[] getAllServices() {
        return services.clone();
    }

    @Override
    public <T> T getService(Class<T> type) {
        for (EngineService service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }
}
