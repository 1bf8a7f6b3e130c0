package tw.alnonia.ai.data.api.model.gcm;
