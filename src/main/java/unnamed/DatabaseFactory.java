package unnamed;

import com.garmerex.arc.hzd.lib.data.ModuleDb_Impl;

public final class DatabaseFactory implements Action {
    public final int index;

    public final ModuleDb_Impl database;

    public DatabaseFactory(ModuleDb_Impl impl, int i) {
        this.index = i;
        this.database = impl;
    }

    @Override
    public final Object invoke() {
        // Index 0 builds a TaskRepository, and any other index builds a ModuleQueryDao. Each call
        // creates a new instance.
        switch (this.index) {
            case 0:
                int version = ModuleDb_Impl.version;
                return new TaskRepository(this.database);

            default:
                int version2 = ModuleDb_Impl.version;
                return new ModuleQueryDao(this.database);

        }
    }
}
