/*
 * Implements a SourceFactory whose get() builds a RuntimeDescriptor from the direct task runner
 * and the context, build info and name read from three modules.
 */
package ads.component;

import android.content.Context;

import checks.NullChecks;
import info.BuildInfo;

public final class RuntimeProvider implements SourceFactory {

    public final Source contextSource;

    public final Source configSource;

    public final Source nameSource;

    /**
     * Modules are stored as plain Source fields and cast back in get(); since the fields are final
     * and set only here, those casts hold.
     */
    public RuntimeProvider(ContextModule contextSource, BuildInfoModule configSource, NameModule nameSource) {

        this.contextSource = contextSource;
        this.configSource = configSource;
        this.nameSource = nameSource;
    }

    /**
     * @see ContextModule#context()
     */
    @Override
    public final RuntimeDescriptor get() {

        TaskRunner logger = TaskRunners.direct;
        NullChecks.require(logger);
        Context context = ((ContextModule) this.contextSource).context();
        BuildInfo config = ((BuildInfoModule) this.configSource).buildInfo();
        String name = ((NameModule) this.nameSource).get();
        return new RuntimeDescriptor(logger, context, config, name);
    }
}
