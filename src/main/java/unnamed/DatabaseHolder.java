package unnamed;

public final class DatabaseHolder
{
    public final androidx.room.d database;
    public final AlertDao dao;

    public DatabaseHolder(androidx.room.d database)
    {
        super();
        this.database = database;
        // The dao is built from 0 and not from the database passed in.
        this.dao = new AlertDao(0);
    }
}
