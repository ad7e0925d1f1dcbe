package unnamed;

public final class TaskFactory implements Processor.ProcessorFactory {
     @Override
    public Processor create(Processor.ProcessorConfig config) {
        return new BasicProcessor(
                config.context,
                config.name,
                config.callback,
                config.useNoBackupDirectory
        );
    }
}
