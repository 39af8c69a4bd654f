package unnamed;

import com.garmerex.arc.hzd.lib.data.ModuleDb_Impl;
import kotlin.jvm.functions.Function0;

public final class DatabaseFactory implements Function0 {
    public final int index;

    public final ModuleDb_Impl database;

    public DatabaseFactory(ModuleDb_Impl impl, int i) {
        this.index = i;
        this.database = impl;
    }

    @Override
    public final Object invoke() {
        // Index 0 builds a ModuleQueryDao, and any other index builds a TaskRepository. Each call
        // creates a new instance.
        switch (this.index) {
            case 0:
                return new ModuleQueryDao(this.database);

            default:
                return new TaskRepository(this.database);

        }
    }
}
